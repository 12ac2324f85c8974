/*
 * Builds the address for requests about a client's people in charge from the type number, while
 * ServerRequest sends the item as the JSON body.
 */
package com.albevo.saleseyes.network;

import android.os.Handler;

import com.albevo.saleseyes.item.ClientInfoItem;

/**
 * Lists a client's people in charge at {server}client/{CLIENT_TYPE}.
 */
public class ClientManager extends ServerRequest {

    public ClientManager(ClientInfoItem item, int type, Handler handler) {
        super(item, type, handler);
    }

    @Override
    String url() {
        // Type 1 gives {server}client/move, after the enum constant's name. An unknown type throws
        // inside run()'s try, so the handler gets a null response.
        for (Const.CLIENT_TYPE clientType : Const.CLIENT_TYPE.values()) {
            if (clientType.getType() == flag) {
                return Const.getServerUrl() + "client/" + clientType.name();
            }
        }
        throw new IllegalArgumentException("client type " + flag);
    }
}
