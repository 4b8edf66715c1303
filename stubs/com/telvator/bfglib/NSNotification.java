// Stand-in for the publisher SDK's notification (com.telvator.bfglib), which no registry serves.
package com.telvator.bfglib;

public class NSNotification
{
	public final String name;
	public final Object object;

	public NSNotification(String name, Object object)
	{
		this.name = name;
		this.object = object;
	}
}
