/*
 * Bean holding one float search score, which is 0.0 until set.
 */
package com.fenlario.common.api.response.gaia.dataobjects;

public class SemanticContext
{
	private float searchScore;

	public SemanticContext()
	{
	}

	public float getSearchScore()
	{
		return searchScore;
	}

	public void setSearchScore(float searchScore)
	{
		this.searchScore = searchScore;
	}
}
