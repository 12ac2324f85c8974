package com.albevo.saleseyes.util;

/**
 * Declared as a field type by the list fragments; nothing calls it.
 */
public class RecyclerViewPositionHelper {
}
