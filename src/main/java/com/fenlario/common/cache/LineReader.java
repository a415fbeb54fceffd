/*
 * Reads newline-terminated lines from a byte stream through a fixed buffer and decodes each line
 * with the one charset the constructor accepts. pos and end bound the unread bytes. readLine
 * returns straight from the buffer when a newline is already there, and otherwise gathers bytes
 * across refills. readLine and close both lock on the wrapped stream, and close makes later reads
 * fail.
 */
package com.fenlario.common.cache;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

class LineReader implements Closeable
{
	private final InputStream in;
	private final Charset charset;
	private byte[] buf;
	private int pos;
	private int end;
	
	public LineReader(InputStream in, Charset charset)
	{
		this(in, 8192, charset);
	}
	
	public LineReader(InputStream in, int capacity, Charset charset)
	{
		if (in == null || charset == null)
		{
			throw new NullPointerException();
		}
		
		if (capacity < 0)
		{
			throw new IllegalArgumentException("capacity <= 0");
		}
		
		// Only a charset equal to CacheCharsets.SUPPORTED_CHARSET is accepted.
		if (!(charset.equals(CacheCharsets.SUPPORTED_CHARSET)))
		{
			throw new IllegalArgumentException("Unsupported encoding");
		}
		
		this.in = in;
		this.charset = charset;
		buf = new byte[capacity];
	}
	
	public boolean isEof()
	{
		return end == -1;
	}

	@SuppressWarnings("serial")
	public String readLine() throws IOException
	{
		synchronized (in)
		{
			if (buf == null)
			{
				throw new IOException("LineReader is closed");
			}
			// pos and end both start at 0, so the first call always fills the buffer.
			if (pos >= end)
			{
				fillBuffer();
			}
			for (int i = pos; i != end; i++)
			{
				if (buf[i] == '\n')
				{
					// Drops a \r that sits right before the \n, so bytes "ab\r\n" at pos 0 give
					// length 3 - 1 - 0 = 2, which decodes to "ab".
					String res = new String(buf, pos, ((i != pos) && (buf[i - 1] == '\r')) ? i - 1 - pos : i - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80)
			{
				@Override
				public String toString()
				{
					// The \r of a CRLF can end an earlier chunk, so it is stripped from the whole
					// gathered line here rather than per chunk.
					int length = ((count > 0) && (buf[count - 1] == '\r')) ? count - 1 : count;
					try
					{
						return new String(buf, 0, length, charset.name());
					}
					catch (UnsupportedEncodingException impossible)
					{
						throw new AssertionError(impossible);
					}
				}
			};
			while (true)
			{
				out.write(buf, pos, end - pos);
				// Marks end of stream in advance: if fillBuffer throws EOFException, end stays -1,
				// isEof reports true, and the unterminated bytes gathered in out are not returned.
				end = -1;
				fillBuffer();
				for (int i = pos; i != end; i++)
				{
					if (buf[i] == '\n')
					{
						if (i != pos)
						{
							out.write(buf, pos, i - pos);
						}
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}
	
	private void fillBuffer() throws IOException
	{
		int result = in.read(buf, 0, buf.length);
		if (result == -1)
		{
			throw new EOFException();
		}
		pos = 0;
		end = result;
	}
	
	@Override
	public void close() throws IOException
	{
		synchronized (in)
		{
			if (buf != null)
			{
				buf = null;
				in.close();
			}
		}
	}
}
