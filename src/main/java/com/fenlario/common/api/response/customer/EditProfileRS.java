package com.fenlario.common.api.response.customer;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fenlario.common.api.response.API_RSAdapter;

/**
 * Note: Response for Edit Profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EditProfileRS extends API_RSAdapter {
}
