package com.albevo.saleseyes.network;

/**
 * Server addresses and request types. The type numbers travel in each answer's "flag", where the
 * handlers compare them.
 */
public class Const {

    /**
     * Key for Daum's address search.
     */
    public static final String DAUM_API_KEY = "YOUR_DAUM_API_KEY";

    /**
     * Base URL of the company server, read at each request.
     */
    public static String getServerUrl() {
        return System.getProperty("saleseyes.server", "http://localhost:8080/");
    }

    /**
     * Base URL of Daum's address search, read at each request.
     */
    public static String getMapUrl() {
        return System.getProperty("saleseyes.map", "https://apis.daum.net/");
    }

    /**
     * Numbers must stay unique within each enum, because url() returns the first constant with a
     * matching number.
     */
    public enum LOGIN_TYPE {
        select(0);

        private final int type;

        LOGIN_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum CLIENT_TYPE {
        delivery(0), move(1), pickup(2);

        private final int type;

        CLIENT_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Numbers 0, 2 and 3 have no constant here. A request with one of them fails in url() and
     * answers null.
     */
    public enum DELIVERY_TYPE {
        insertForwardCheck(1), selectForward(4), selectMove(5), insertMoveCheck(6), updateMoveCheck(7),
        selectRecall(8), selectBarcode(9), selectClientList(10), insertRecallCheck(11);

        private final int type;

        DELIVERY_TYPE(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
