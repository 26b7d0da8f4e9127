/*
 * Opens an HTTP input stream for a URL string. Any failure, including a non-HTTP URL failing the
 * cast, is printed and yields null instead of an exception. The caller must close the stream.
 */
package com.sellavia.top1.cache;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stream加载器
 * StreamLoader.java
 */
public final class StreamLoader
{

	public static InputStream openStream(String imageUrl)
	{
		InputStream in = null;
		try
		{
			URL url = new URL(imageUrl);
			HttpURLConnection connection = (HttpURLConnection)url.openConnection();
			in = connection.getInputStream();
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return in;
	}
}
