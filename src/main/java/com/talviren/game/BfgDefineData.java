package com.talviren.game;

/**
 * The publish cases and the one this build is made for.
 */
public class BfgDefineData
{
	public enum PublishVersion
	{
		GOOGLEFULL, GOOGLEFREE, AMAZONFULL, AMAZONFREE
	}

	/** This build's case: the package is dpcotbrgoogfull. */
	static PublishVersion publishCase = PublishVersion.GOOGLEFULL;
}
