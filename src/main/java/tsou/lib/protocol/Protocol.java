/*
 * Fetches a server file as text by appending its name to APP_URL and reading the whole response as
 * UTF-8.
 */
package tsou.lib.protocol;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import luki.base.AppException;
import tsou.lib.config.TsouConfig;

public class Protocol {

	private static final Protocol instance = new Protocol();

	/**
	 * The context is not used; every caller shares one instance.
	 */
	public static Protocol getInstance(Context context) {
		return instance;
	}

	/** The body of APP_URL + file; a failed request or an error status throws. */
	public String getJsonData(String file) throws AppException {
		// APP_URL is read on every call, so changing it redirects later requests. It must end with
		// a slash because file is appended directly.
		try (InputStream in = new URL(TsouConfig.APP_URL + file).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new AppException(e);
		}
	}
}
