/*
 * Background thread that resolves one image for ImageLoader. It first looks for the named file in
 * ImageLoader.cacheDir, and otherwise downloads the url through StreamLoader. It then posts the
 * result to the handler as message what 0, and also stores it in the loader's memory cache when
 * that cache is enabled. Downloaded images are written to the cache folder as PNG only after the
 * message is sent, so the caller receives the image before the file exists.
 */
package com.sellavia.top1.cache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * 文件Bitmap加载器
 * BitmapFileThread.java
 */
final class BitmapFileThread extends Thread
{
	final ImageLoader loader;

	private final String fileName;

	private final Handler handler;
	private final String url;

	BitmapFileThread(ImageLoader loader, String fileName, Handler handler, String url)
	{
		this.loader = loader;
		this.fileName = fileName;
		this.handler = handler;
		this.url = url;
	}

	public final void run()
	{
		File files[] = (new File(ImageLoader.cacheDir)).listFiles();
		Bitmap bitmap = null;
		if(files != null)
		{
			int i;
			// Linear scan for an exact name match. When no file matches, the loop ends with i
			// equal to files.length.
			for(i = 0; i < files.length && !fileName.equals(files[i].getName()); i++);
			if(i < files.length)
			{
				bitmap = BitmapFactory.decodeFile(ImageLoader.cacheDir + fileName);
				// A file that cannot be decoded is deleted, so the next request fetches the image
				// from the network again.
				if(bitmap == null)
				{
					File tempFile = new File(ImageLoader.cacheDir + fileName);
					if(tempFile.isFile())
					{
						tempFile.delete();
					}
				}
			}
		}
		if(bitmap != null)
		{
			Log.d("文件中查找", "true");
			if(loader.useMemoryCache)
			{
				loader.memoryCache.put(fileName, new SoftReference(bitmap));
			}
			// message.obj carries the bitmap, and BitmapHandler casts it back.
			Message message = handler.obtainMessage(0, bitmap);
			handler.sendMessage(message);
		} else
		{
			Log.d("网络加载", url);
			InputStream inputStream = StreamLoader.openStream(url);
			try
			{
				bitmap = BitmapFactory.decodeStream(inputStream);
				if(inputStream != null)
				{
					inputStream.close();
				}
			}
			catch(Exception exception)
			{
				exception.printStackTrace();
			}
			if(loader.useMemoryCache)
			{
				// A failed download is cached too, as a SoftReference to null.
				// ImageLoader.loadBitmap then finds a null referent and starts a new load.
				loader.memoryCache.put(fileName, new SoftReference(bitmap));
			}
			Message message = handler.obtainMessage(0, bitmap);
			handler.sendMessage(message);
			File dir = new File(ImageLoader.cacheDir);
			if(!dir.exists())
			{
				dir.mkdirs();
			}
			File file = new File(ImageLoader.cacheDir + fileName);
			// When bitmap is null, only an empty file is left here. A later run finds that file,
			// fails to decode it and deletes it.
			if(!file.exists())
			{
				try
				{
					file.createNewFile();
				}
				catch(IOException e1)
				{
					e1.printStackTrace();
				}
			}
			try
			{
				
				FileOutputStream out = new FileOutputStream(file);
				if(bitmap != null && !bitmap.isRecycled())
				{
					// PNG is lossless, so the quality value 100 has no effect on the output.
					bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
				}
				out.close();
			}
			catch(FileNotFoundException e)
			{
				e.printStackTrace();
			}
			catch(IOException e)
			{
				e.printStackTrace();
			}
		}
	}
}
