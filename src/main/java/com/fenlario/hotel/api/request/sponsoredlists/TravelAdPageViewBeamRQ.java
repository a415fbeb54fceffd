/*
 * Sends one page-view tracking beacon for a hotel search as an HTTP GET whose query string carries
 * the search details. Callers set fields through the chained with* methods and then call
 * beamTravelAdPageView. That method picks a host from the current environment, builds a Retrofit
 * client, merges the fields with fixed constants into a query map, and enqueues the call. It
 * returns before the call completes, so the caller learns the outcome only through the listener.
 */
package com.fenlario.hotel.api.request.sponsoredlists;

import android.text.format.DateFormat;

import com.fenlario.common.Configuration;
import com.fenlario.common.EnvironmentEnum;

import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.QueryMap;

public class TravelAdPageViewBeamRQ {

	private static final String RELEASE_HOST = "https://beam.koddi.com";
	private static final String SPOOFER_HOST = "https://spoofer.example";
	private static final String DEBUG_HOST = "https://dev2.travel-beam.example";

	/**
	 * Sent unchanged with every beacon. These are never null, so buildQueryMap never drops them.
	 */
	private static final String destTLA = "";
	private static final Integer programId = 1;
	private static final String domain = "vacation.example";
	private static final String publisher = "travelco";
	private static final String action = "pageview";
	private static final String userIP = "127.0.0.1";
	private static final String userAgent = "Mozilla/5.0 (Linux; Android 8.0.0; SM-N950U) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/70.0.3538.80 Mobile Safari/537.36";
	private static final String deviceType = "Mobile-Phone";

	/**
	 * Null until the matching with* method runs. Because buildQueryMap drops null entries, an
	 * unset field is left out of the query; the boxed Integers likewise are omitted rather than
	 * sent as 0.
	 */
	private String currency;
	private Integer rooms;
	private Integer adults;
	private Integer children;
	private String culture;
	private String checkIn;
	private String checkOut;
	private String hotelIds;
	private String userId;
	private String userGuid;
	private String pageName;
	/**
	 * Replaced on each beamTravelAdPageView call and read only when a response arrives, so a
	 * second call made before the first finishes sends both outcomes to the newer listener.
	 */
	private TravelAdPageViewBeamListener mListener;
	
	private Retrofit mRetrofit;
	private TravelAdPageViewBeamService mService;

	/**
	 * onResults means a 2xx reply. onError receives either "HTTP " plus the status code, or the
	 * transport exception's message, which can be null.
	 */
	public interface TravelAdPageViewBeamListener {
		public void onResults();
		public void onError(String error);
	}
	
	/**
	 * The body is typed Void, so nothing is parsed and only the status matters. Every map entry
	 * becomes a query parameter.
	 */
	public interface TravelAdPageViewBeamService {
		@Headers("Content-Type: application/json")
		@GET("/travel")
		Call<Void> beam(@QueryMap Map<String, Object> body);
	}
	
	public TravelAdPageViewBeamRQ () {
		// Language and country joined by a hyphen, for example en and US give en-US.
		culture = Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
		pageName = "Hotel-Search-Mixed";
	}

	public TravelAdPageViewBeamRQ withUserId(String userId) {
		// The unpadded id is stored here, because the loop below reassigns only the parameter. A
		// null id throws at the length check.
		this.userId = userId;
		// pad to 16 characters; the guid is the padded id repeated twice
		if (userId.length() < 16) {
			while(userId.length()<16) {
				userId = "0"+userId;
			}
		}
		// For example, 12345 is padded with eleven zeros to 16 characters, and userGuid is that
		// value twice, 32 characters. Ids of 16 or more characters are doubled without padding.
		userGuid = userId+userId;
		return this;
	}

	public TravelAdPageViewBeamRQ withCurrency(String currency) {
		this.currency = currency;
		return this;
	}

	public TravelAdPageViewBeamRQ withRooms(int rooms) {
		this.rooms = rooms;
		return this;
	}

	public TravelAdPageViewBeamRQ withAdults(int adults) {
		this.adults = adults;
		return this;
	}

	public TravelAdPageViewBeamRQ withChildren(int children) {
		this.children = children;
		return this;
	}

	public TravelAdPageViewBeamRQ withCheckIn(Date checkIn) {
		DateFormat df = new DateFormat();
		// Month, day and four-digit year separated by hyphens, in the default time zone.
		this.checkIn = df.format("MM-dd-yyyy",checkIn).toString();
		return this;
	}

	public TravelAdPageViewBeamRQ withCheckOut(Date checkOut) {
		DateFormat df = new DateFormat();
		this.checkOut = df.format("MM-dd-yyyy",checkOut).toString();
		return this;
	}

	public TravelAdPageViewBeamRQ withPageName(String pageName) {
		this.pageName = pageName;
		return this;
	}

	public TravelAdPageViewBeamRQ withHotelIds(String hotelIds) {
		this.hotelIds = hotelIds;
		return this;
	}


	public boolean beamTravelAdPageView(String testVersion, TravelAdPageViewBeamListener listener) {
		mListener = listener;
		
		Retrofit.Builder builder = new Retrofit.Builder();
		OkHttpClient client = new OkHttpClient();
		
		builder.client(client);
		builder.addConverterFactory(JacksonConverterFactory.create());
		String hostName;
		// PRODUCTION uses the release host, SPOOFER uses the spoofer host, and every other
		// environment uses the debug host.
		if (Configuration.currentEnvironment.environmentEnum != EnvironmentEnum.PRODUCTION) {
			hostName = Configuration.currentEnvironment.environmentEnum == EnvironmentEnum.SPOOFER ? SPOOFER_HOST : DEBUG_HOST;
		} else {
			hostName = RELEASE_HOST;
		}
		builder.baseUrl(hostName);
		// A new client and service are built on every call, so an environment change applies to
		// the next beacon.
		mRetrofit = builder.build();
		mService = mRetrofit.create(TravelAdPageViewBeamService.class);
		
		Map<String, Object> requestBody = buildQueryMap(testVersion);
		Call<Void> beamRQ = mService.beam(requestBody);
		beamRQ.enqueue(new Callback<Void>() {
			
			@Override
			public void onResponse(Call<Void> call, Response<Void> response) {
				if (mListener != null) {
					// A non-2xx reply reports its status code and skips onResults.
					if (!response.isSuccessful()) {
						mListener.onError("HTTP " + response.code());
						return;
					}
					// Exceptions thrown by onResults are swallowed, so they never reach Retrofit's
					// callback.
					try {
						mListener.onResults();
					} catch (Exception ex) {
						// failures inside the listener are ignored
					}
				}
				
			}

			@Override
			public void onFailure(Call<Void> call, Throwable t) {
				if (mListener != null) {
					t.printStackTrace();
					mListener.onError(t.getMessage());
				}
			}
		});
		// The result is always true; success or failure arrives later through the listener.
		return true;
	}
	
	private Map<String, Object> buildQueryMap(String testVersion) {
		Map<String, Object> queryMap = new HashMap<>();
		queryMap.put("action", action);
		queryMap.put("programId", programId);
		queryMap.put("domain", domain);
		queryMap.put("publisher", publisher);
		queryMap.put("culture", culture);
		queryMap.put("currency", currency);
		queryMap.put("pageName", pageName);  
		queryMap.put("testVersion", testVersion);
		queryMap.put("destTLA", destTLA);  
		queryMap.put("checkIn", checkIn  );    
		queryMap.put("checkOut", checkOut ); 
		queryMap.put("rooms", rooms);
		queryMap.put("adults", adults);
		queryMap.put("children", children);
		queryMap.put("userId",userId);
		queryMap.put("userGuid",userGuid);
		queryMap.put("userIP", userIP);
		queryMap.put("userAgent", userAgent);
		queryMap.put("deviceType", deviceType);
		queryMap.put("hotelIds", hotelIds);
		// Removing null values through the values view also removes their keys. The map is a
		// HashMap, so the order of query parameters is not fixed.
		queryMap.values().removeAll(Collections.singleton(null));
		return queryMap;
	}

}
