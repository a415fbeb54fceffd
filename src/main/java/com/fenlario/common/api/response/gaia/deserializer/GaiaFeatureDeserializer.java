/*
 * Jackson deserializer that builds a GaiaPOI_RS from a JSON array. It reads the array as a tree,
 * maps each element to a GaiaFeature with the parser's ObjectMapper, and adds each result to the
 * response in array order. An empty array gives a response with no features added.
 */
package com.fenlario.common.api.response.gaia.deserializer;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fenlario.common.api.response.gaia.poi.GaiaFeature;
import com.fenlario.common.api.response.gaia.poi.GaiaPOI_RS;
import com.fenlario.common.logging.Logger;

import java.io.IOException;
import java.util.Iterator;

public class GaiaFeatureDeserializer extends JsonDeserializer<GaiaPOI_RS>
{
	public static final String TAG = Logger.makeLogTag(GaiaFeatureDeserializer.class);

	@Override
	public GaiaPOI_RS deserialize(JsonParser jp, DeserializationContext ctxt) throws IOException
	{
		// Assumes the parser's codec is an ObjectMapper; any other codec type fails here with a
		// ClassCastException.
		ObjectMapper codec = (ObjectMapper) jp.getCodec();
		// The top-level value must be a JSON array; an object or scalar fails the cast to
		// ArrayNode.
		ArrayNode arrayNode = codec.readTree(jp);
		Iterator<JsonNode> nodeIterator = arrayNode.elements();

		GaiaPOI_RS gaiaPOI_RS = new GaiaPOI_RS();
		while (nodeIterator.hasNext())
		{
			// A feature that fails to parse is logged and skipped
			try
			{
				// Each element is turned back into text and read with the same mapper, so
				// GaiaFeature gets that mapper's configuration and annotations.
				GaiaFeature gaiaFeature = codec
						.readValue(nodeIterator.next().toString(),
								GaiaFeature.class);
				gaiaPOI_RS.addGaiaFeature(gaiaFeature);
			}
			catch (IOException e)
			{
				// The failure is logged at debug level with its exception, and the loop moves on
				// to the next element.
				Logger.d(TAG, e.getMessage(), e);
			}

		}

		// Returned even when every element failed, in which case it holds no features.
		return gaiaPOI_RS;
	}
}
