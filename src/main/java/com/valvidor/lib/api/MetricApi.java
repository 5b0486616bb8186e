/*
 * Posts a batch of metrics to the NO_AUTH endpoint and adds the client id and secret from the
 * loaded config to the request body. The constructor loads the config and builds the service
 * together. When either one is missing, sendMetrics returns quietly and the listener is never
 * called.
 */
package com.valvidor.lib.api;

import android.content.Context;

import com.valvidor.lib.api.object.RequestMetric;
import com.valvidor.lib.browse.ResponseCallback;
import com.valvidor.lib.browse.ResultListener;
import com.valvidor.lib.config.Config;
import com.valvidor.lib.config.ConfigManager;
import com.valvidor.lib.errors.ResponseException;

import java.util.List;

public class MetricApi extends BaseApi {
	private MetricService metricService;
	private Config credentials;

	public MetricApi(Context context) {
		super(context);
		// If the config lookup throws, neither credentials nor metricService is set, so
		// sendMetrics then sends nothing.
		try {
			credentials = ConfigManager.getConfig(this.context);
			metricService = createAdapter(EndpointType.NO_AUTH).create(MetricService.class);
		} catch (ResponseException e) {
		}
	}

	public void sendMetrics(List metrics, ResultListener<Void> resultListener) {
		if (credentials == null || metricService == null) {
			return;
		}
		// The client credentials travel inside the request body alongside the metrics list.
		RequestMetric rm = new RequestMetric(metrics, credentials.clientId, credentials.clientSecret);
		metricService.create(rm, new ResponseCallback<Void>(resultListener));
	}

}
