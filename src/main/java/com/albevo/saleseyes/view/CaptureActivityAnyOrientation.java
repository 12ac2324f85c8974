package com.albevo.saleseyes.view;

import com.journeyapps.barcodescanner.CaptureActivity;

// 바코드 스캔 액티비티
// 바코드 스캐너 라이브러리의 CaptureActivity 사용
public class CaptureActivityAnyOrientation extends CaptureActivity {
}
