/*
 * Fetches messages synchronously from the SATELLITE_MESSAGES endpoint and authenticates with the
 * current access token as a query parameter. Callers choose a cursor: a message id or a creation
 * timestamp to fetch after. Any RetrofitError is rethrown as ApiException.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.AccountManager2;
import com.valvidor.lib.browse.ApiException;
import com.valvidor.lib.object.Messages;

import retrofit.RetrofitError;

public class MessagesApi extends BaseApi {

	private final MessagesService messagesService;

	public MessagesApi(Context context) {
		super(context);
		messagesService = createAdapter(EndpointType.SATELLITE_MESSAGES).create(MessagesService.class);
	}

	public Messages fetchMessages(Integer lastId) {
		try {
			String accessToken = AccountManager2.getInstance(context).getAccessToken();
			// Unlike the device-events calls, only null clears the cursor here; a value of -1 is
			// sent as id_after=-1.
			String lastIdStr = lastId == null ? null : lastId.toString();
			return messagesService.fetchMessages(lastIdStr, accessToken);
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}

	public Messages fetchMessagesCreatedAfter(Long createAfter) {
		try {
			String accessToken = AccountManager2.getInstance(context).getAccessToken();
			String lastCreatedTimestamp = createAfter == null ? null : createAfter.toString();
			return messagesService.fetchMessagesCreatedAfter(lastCreatedTimestamp, accessToken);
		} catch (RetrofitError e) {
			throw new ApiException(e);
		}
	}
}
