/*
 * Provides static accessors that read and write API_RSAdapter's protected mErrors, mWarnings and
 * mId fields from outside that class, bypassing its getters and setters. They can reach those
 * protected fields only because this class is in the same package.
 */
package com.fenlario.common.api.response;

public class API_RSAdapter$$PackageHelper {
	public static void accessAPI_RSAdapter$FS$mWarnings(API_RSAdapter target, API_RSAdapter.Warnings mWarnings) {
		target.mWarnings = mWarnings;
	}

	public static void accessAPI_RSAdapter$FS$mErrors(API_RSAdapter target, API_RSAdapter.Errors mErrors) {
		target.mErrors = mErrors;
	}

	public static API_RSAdapter.Warnings accessAPI_RSAdapter$FG$mWarnings(API_RSAdapter target) {
		return target.mWarnings;
	}

	public static API_RSAdapter.Errors accessAPI_RSAdapter$FG$mErrors(API_RSAdapter target) {
		return target.mErrors;
	}

	public static void accessAPI_RSAdapter$FS$mId(API_RSAdapter target, long mId) {
		target.mId = mId;
	}

	public static long accessAPI_RSAdapter$FG$mId(API_RSAdapter target) {
		return target.mId;
	}
}
