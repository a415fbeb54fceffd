/*
 * Wraps the object that e.a(context) returns behind named setters, each of which forwards one
 * value and logs it at debug level. Callers set values, send a hit with trackPage or trackLink,
 * and then call clearVars, which is the order trackActivityError follows. Both send methods first
 * stamp eVar 10 with the customer id, eVar 22 with the device type, eVar 48 with the tracking id
 * when present, and prop 10 with the login state. Each construction also stores the new helper in
 * a static field.
 */
package com.fenlario.omniture;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.a.a.b.e;
import com.a.a.b.f;
import com.fenlario.common.Configuration;
import com.fenlario.common.DeviceInfo;
import com.fenlario.common.leanplum.LeanPlumVariables;
import com.fenlario.common.logging.Logger;
import com.fenlario.errors.ErrorType;
import com.fenlario.errors.HwError;
import com.fenlario.errors.ResultError;
import com.fenlario.hotels.common.util.ErrorUtils;
import com.fenlario.hotels.common.util.LocaleUtils;
import com.fenlario.hotels.common.util.ViewUtils;
import com.fenlario.hotels.model.profile.CustomerProfile;
import com.leanplum.Leanplum;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Wraps calls to Omniture's measurement library.
 * 
 */
public class TrackingHelper {

	/**
	 * Overwritten by every constructor call, so it holds the helper built most recently.
	 */
	private static TrackingHelper instance = null;
	private CustomerProfile customerProfile;
	private ErrorUtils errorUtils;
	private ViewUtils viewUtils;
	private LocaleUtils localeUtils;
	private Logger logger;
	private DeviceInfo deviceInfo;

	public TrackingHelper(final CustomerProfile customerProfile, final ErrorUtils errorUtils,
						  final ViewUtils viewUtils, final LocaleUtils localeUtils, final Logger logger,
						  final DeviceInfo deviceInfo) {
		this.customerProfile = customerProfile;
		this.errorUtils = errorUtils;
		this.viewUtils = viewUtils;
		this.localeUtils = localeUtils;
		this.logger = logger;
		this.deviceInfo = deviceInfo;
		instance = this;
	}

	public void startTracking(final Context context) {
		getMeasurement(context).c(context);
		logger.d("OMNITURE", "startActivity");
	}

	public void stopTracking() {
		e.a().b();
		logger.d("OMNITURE", "stopActivity");
	}

	public void configureTracking(final Context context) {
		// Reads Configuration.omnitureTrackingRsid and omnitureTrackingServer when called, so they
		// must be set before this runs.
		this.getMeasurement(context).a(
				Configuration.omnitureTrackingRsid, Configuration.omnitureTrackingServer);
		logger.d("OMNITURE", "configureAppMeasurement,Configuration.omnitureTrackingRsid=" + Configuration.omnitureTrackingRsid
				+ ",Configuration.omnitureTrackingServer=" + Configuration.omnitureTrackingServer);
	}

	/**
	 * Tracks activities, including TCO, API, and validation errors.
	 * 
	 * @param resultError
	 *            A {@link com.fenlario.errors.ResultError} with information
	 *            about what error occurred.
	 * @param appState
	 *            Name of the Activity in the app where the error occurred.
	 */
	public void trackActivityError(final Context context, final ResultError resultError, final String appState) {
		logger.d("OMNITURE", "trackActivityError,resultError=" + resultError + ",appState=" + appState);
		final StringBuilder errorListCodes = new StringBuilder();
		final StringBuilder errorListMessages = new StringBuilder();
		// An empty list leaves eVar 4 empty and skips eVar 18, but eVar 7, event5 and the hit are
		// still sent.
		final List<HwError> errorList = resultError.getErrors();
		for (int i = 0; i < errorList.size(); i++) {
			// Example: validation errors 20027 and 20028 give eVar 4 the value 20027,20028 and
			// give the messages 20027-copy|20028-copy, where each copy is looked up by its code.
			errorListCodes.append(errorList.get(i).getErrorCode());
			// use the error's own message for API errors, else get client copy based on error code
			errorListMessages.append(errorList.get(i).getErrorCode()).append("-")
					.append(ErrorType.API == resultError.getErrorType() ? errorList.get(i).getErrorMessage() :
							errorUtils.getErrorMessage(context, errorList.get(i).getErrorCode()));
			// if not the last element of error list, append a delimiter
			if (i != errorList.size() - 1) {
				errorListCodes.append(",");
				errorListMessages.append("|");
			}
		}
		// eVar 7 carries the enum constant name, such as VALIDATION or API.
		setEvar(context, 7, resultError.getErrorType().name());
		setEvar(context, 4, errorListCodes.toString());
		if (errorListMessages.length() > 0) {
			// Keeps only the first 255 characters of the joined messages.
			setEvar(context, 18, errorListMessages.length() > 255 ? errorListMessages.substring(0, 255) :
					errorListMessages.toString());
		}
		// event5 is set before the hit is sent and is then cleared along with every other
		// variable.
		setEvents(context, "event5");
		trackOtherLink(context);
		clearVars(context);
	}

	public void setEvar(final Context context, final int evarNum, final String evarValue) {
		e.a(context).a(evarNum, evarValue);
		logger.d("OMNITURE", "setEvar,evarNum=" + evarNum + ",evarValue=" + evarValue);
	}

	public String getEvar(final Context context, final int evarNum) {
		// Assumes the object is an f, and any other type throws ClassCastException.
		return ((f) e.a(context)).a(evarNum);
	}

	/**
	 * setEvar, getEvar and stopTracking call e.a directly, so overriding this method does not
	 * affect them.
	 */
	protected e getMeasurement(final Context context) {
		return e.a(context);
	}

	public void setProp(final Context context, final int propNum, final String propValue) {
		getMeasurement(context).b(propNum, propValue);
		logger.d("OMNITURE", "setProp,propNum=" + propNum + ",propValue=" + propValue);
	}

	public void setAppState(final Context context, final String appState) {
		getMeasurement(context).i(appState);
		logger.d("OMNITURE", "setAppState,appState=" + appState);
	}

	public void setEvents(final Context context, final String events) {
		getMeasurement(context).l(events);
		logger.d("OMNITURE", "setEvents,events=" + events);
	}

	public void setProducts(final Context context, final String products) {
		getMeasurement(context).k(products);
		logger.d("OMNITURE", "setProducts,products=" + products);
	}

	public void setPurchaseId(final Context context, final String purchaseId) {
		getMeasurement(context).g(purchaseId);
		logger.d("OMNITURE", "setPurchaseID,purchaseID=" + purchaseId);
	}

	public void setTransactionId(final Context context, final String transactionId) {
		getMeasurement(context).h(transactionId);
		logger.d("OMNITURE", "setTransactionID,transactionID=" + transactionId);
	}

	public void trackPage(final Context context) {
		final e measurement = getMeasurement(context);
		logger.d("OMNITURE", "track initiated");
		// Stamps the same values that trackLink stamps, and adds eVar 13, eVar 39 and the
		// currency.
		setEvar(context, 10, String.valueOf(customerProfile.getCustomerId()));
		setEvar(context, 22, deviceInfo.getDeviceType());

		// The static flag is cleared before the variants are read. They are therefore attached
		// only to the first page hit after the flag is raised, and are lost if that read is null
		// or empty.
		if (LeanPlumVariables.hasNewVariants) {
			LeanPlumVariables.hasNewVariants = false; // set to false after consuming once
			final String leanPlumVariants = getLeanplumVariants();
			if (leanPlumVariants != null && !leanPlumVariants.isEmpty()) {
				setEvar(context, 13, leanPlumVariants);
			}
		}

		if (customerProfile.getTrackingId() != null) {
			setEvar(context, 48, customerProfile.getTrackingId());
		}
		setProp(context, 10, viewUtils.hasLoginPrivilege(context, customerProfile) ? "Logged-In" : "Logged-Out");
		// getCurrencyCode(null) is called twice, once for eVar 39 and once for setCurrency.
		setEvar(context, 39, localeUtils.getCurrencyCode(null));
		setCurrency(context, localeUtils.getCurrencyCode(null));
		// Called only after every value above has been set.
		measurement.m();
		logger.d("OMNITURE", "track completed");
	}

	public void setCampaign(final Context context, final String campaignValue) {
		getMeasurement(context).j(campaignValue);
		logger.d("OMNITURE", "setCampaign,campaignValue=" + campaignValue);
	}

	public void setCurrency(final Context context, final String currencyCode) {
		getMeasurement(context).f(currencyCode);
		logger.d("OMNITURE", "setCurrency,currencyCode=" + currencyCode);
	}

	public void trackOtherLink(final Context context) {
		// Sends link type o with the current eVar 12 value as the link name, and with no URL,
		// context data or variables.
		trackLink(context, null, "o", getEvar(context, 12), null, null);
	}

	public void trackLink(final Context context, final String linkUrl, final String linkType, final String linkName,
						  final Hashtable<String, Object> contextData, final Hashtable<String, Object> variables) {
		final e measurement = getMeasurement(context);
		// These values are stamped on every link hit, so they are present even after an earlier
		// clearVars.
		setEvar(context, 10, String.valueOf(customerProfile.getCustomerId()));
		setEvar(context, 22, deviceInfo.getDeviceType());
		if (customerProfile.getTrackingId() != null) {
			setEvar(context, 48, customerProfile.getTrackingId());
		}
		setProp(context, 10, viewUtils.hasLoginPrivilege(context, customerProfile) ? "Logged-In" : "Logged-Out");
		measurement.a(linkUrl, linkType, linkName, contextData, variables);
		logger.d("OMNITURE", "trackLink,linkUrl=" + linkUrl + ",linkType=" + linkType + ",linkName=" + linkName
				+ ",contextData=" + contextData + ",variables=" + variables);
	}

	/**
	 * Clears all variables in the measurement object.
	 * 
	 * @param context
	 *            Required to get the instance of the measurement object from
	 *            Omniture.
	 */
	public void clearVars(final Context context) {
		getMeasurement(context).n();
		logger.d("OMNITURE", "clearVars");
	}

	/**
	 * Get AppState name from resource keys
	 * 
	 * @param key
	 *            the key for resource lookup
	 * @param activity
	 *            to get the resources from
	 * @return Appstate name
	 */
	public String getAppStateName(final String key, final Activity activity) {
		// getIdentifier returns 0 for an unknown key, and getString(0) then throws
		// NotFoundException. The method catches it and falls back to an empty string.
		final int appStateId = activity.getResources().getIdentifier(key, "string", activity.getPackageName());
		String appStateName = "";
		try {
			appStateName = activity.getString(appStateId);
		} catch (Resources.NotFoundException e) {
			logger.e("OMNITURE", "Error: getAppStateName(): appStateId: " + appStateId
					+ ", key: " + key);
		}
		return appStateName;
	}

	public String getLeanplumVariants() {
		String variantIdsString = null;
		// Joins every map value from every variant with commas and ignores the keys, so
		// [{id=1},{id=2}] gives 1,2. Returns null when variants() is null and an empty string when
		// the list is empty.
		final List<Map<String, Object>> variantsList = Leanplum.variants();
		if (variantsList != null) {
			final StringBuilder variantIdsSb = new StringBuilder();
			boolean firstIteration = true;
			for (final Map<String, Object> variantsMap : variantsList) {
				Set<Map.Entry<String, Object>> entrySet = variantsMap.entrySet();
				for (Map.Entry<String, Object> mapEntry : entrySet) {
					if (firstIteration) {
						firstIteration = false;
					} else {
						variantIdsSb.append(",");
					}
					variantIdsSb.append(mapEntry.getValue());
				}
			}
			variantIdsString = variantIdsSb.toString();
		}
		return variantIdsString;
	}
}
