package com.fenlario.common.editprofile.activity.api;

/**
 * Contract for navigating to and from the edit profile screens
 */
public interface IEditProfileNavigator {

}
