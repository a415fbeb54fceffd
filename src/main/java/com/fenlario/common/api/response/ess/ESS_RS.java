/*
 * Jackson-mapped response carrying the strings q, rc and rid and a list of Region entries read
 * from the key "sr". Unknown keys are skipped. getId always returns 0, and toString gives a short
 * summary.
 */
package com.fenlario.common.api.response.ess;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fenlario.api.response.IResponse;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ESS_RS implements IResponse
{
	@JsonProperty(value = "q")
	protected String q;

	@JsonProperty(value = "rc")
	protected String rc;
	/**
	 * The payload key "sr" fills regionList; it stays null when the key is missing.
	 */
	@JsonProperty(value = "sr")
	protected List<Region> regionList;
	@JsonProperty(value = "rid")
	protected String rid;

	public ESS_RS()
	{
	}

	@Override
	public long getId()
	{
		// No id is stored, so every instance reports 0.
		return 0;
	}

	public String getQ()
	{
		return q;
	}

	public String getRc()
	{
		return rc;
	}

	public List<Region> getRegionList()
	{
		return regionList;
	}

	public String getRid()
	{
		return rid;
	}

	public void setQ(String q)
	{
		this.q = q;
	}

	public void setRc(String rc)
	{
		this.rc = rc;
	}

	public void setRegionList(List<Region> regionList)
	{
		this.regionList = regionList;
	}

	public void setRid(String rid)
	{
		this.rid = rid;
	}

	@Override
	public String toString()
	{
		// Prints only the size of regionList, for example "regionList.size()=3" for three regions,
		// or "regionList=null" when it is absent, so the output stays short.
		return "ESS_RS{" + "q='" + q + '\'' + ", rid='" + rid + '\'' + ", rc='" + rc + '\'' + ", " +
				(regionList != null ? "regionList.size()=" + regionList.size() : "regionList=null") +
				"}";
	}
}
