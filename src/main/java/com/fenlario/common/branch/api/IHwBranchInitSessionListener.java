/*
 * Callback pair reporting a session's resolved link or error, each with the referring link.
 */
package com.fenlario.common.branch.api;

public interface IHwBranchInitSessionListener {

    void onHwBranchInitSessionSuccess(String branchUri, String referringUrl);
    void onHwBranchInitSessionError(String errorMessage, String referringUrl);

}
