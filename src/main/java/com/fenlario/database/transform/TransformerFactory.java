/*
 * Hands out one cached transformer per class, built on first request through its no-argument
 * constructor.
 */
package com.fenlario.database.transform;

import java.util.HashMap;
import java.util.Map;

public class TransformerFactory
{
	private Map<Class,ITransformer> mTransformerMap;
	
	public TransformerFactory()
	{
		mTransformerMap = new HashMap<Class, ITransformer>();
	}
	
	public <T extends ITransformer> T getTransformer(Class<T> klazz)
	{
		try
		{
			if (mTransformerMap.containsKey(klazz))
			{
				return (T) mTransformerMap.get(klazz);
			}
			else
			{
				ITransformer transformer = klazz.newInstance();
				mTransformerMap.put(klazz, transformer);
				return (T) transformer;
			}
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		}
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
		
		// Reached only when construction failed; the failed class is not cached, so the next
		// request tries again.
		return null;
	}
}
