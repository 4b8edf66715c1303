// Stand-in for the publisher SDK's notification center (com.telvator.bfglib), which no registry
// serves: a post calls, by reflection, each observer's public method of the registered name that
// takes an NSNotification.
package com.telvator.bfglib;

import java.util.ArrayList;
import java.util.List;

public class NSNotificationCenter
{
	private static final NSNotificationCenter defaultCenter = new NSNotificationCenter();

	private final List<Object[]> observers = new ArrayList<Object[]>();

	public static NSNotificationCenter defaultCenter()
	{
		return defaultCenter;
	}

	/** A null object observes the name whatever object is posted with it. */
	public synchronized void addObserver(Object observer, String methodName, String notificationName, Object object)
	{
		observers.add(new Object[] { observer, methodName, notificationName, object });
	}

	/** Drops every registration of the observer. */
	public synchronized void removeObserver(Object observer)
	{
		for (int i = observers.size() - 1; i >= 0; i--)
		{
			if (observers.get(i)[0] == observer)
			{
				observers.remove(i);
			}
		}
	}

	public void postNotificationName(String notificationName, Object object)
	{
		NSNotification notification = new NSNotification(notificationName, object);
		List<Object[]> matching = new ArrayList<Object[]>();
		synchronized (this)
		{
			for (Object[] entry : observers)
			{
				if (entry[2].equals(notificationName) && (entry[3] == null || entry[3] == object))
				{
					matching.add(entry);
				}
			}
		}
		for (Object[] entry : matching)
		{
			try
			{
				entry[0].getClass().getMethod((String) entry[1], NSNotification.class).invoke(entry[0], notification);
			}
			catch (ReflectiveOperationException e)
			{
				throw new IllegalStateException("cannot deliver " + notificationName + " to " + entry[1], e);
			}
		}
	}
}
