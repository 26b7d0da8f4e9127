/*
 * Holds the answer to an update check: whether an update is available, the version number, a
 * description, a download URL, and a code with its message. The values are filled by setters and
 * read back by getters.
 */
package com.sellavia.top1.model;

/**
 * Not Serializable, unlike most models in this package; the answer is held only in memory.
 */
public final class UpdateInfo {

    /**
     * updateAvailable defaults to false and code to 0 until their setters run.
     */
    private boolean updateAvailable;
    /**
     * The text fields stay null until their setters run.
     */
    private String message, versionNumber, description, updateUrl;
    private int code;

    public void setCode(int code) { this.code = code; }

    public void setVersionNumber(String versionNumber) { this.versionNumber = versionNumber; }

    /**
     * A plain boolean, so it is never null; false means either no update or not yet set.
     */
    public void setUpdateAvailable(boolean updateAvailable) { this.updateAvailable = updateAvailable; }

    public boolean isUpdateAvailable() { return updateAvailable; }

    public String getVersionNumber() { return versionNumber; }

    public void setDescription(String description) { this.description = description; }

    public String getDescription() { return description; }

    public void setUpdateUrl(String updateUrl) { this.updateUrl = updateUrl; }

    public String getUpdateUrl() { return updateUrl; }

    public void setMessage(String message) { this.message = message; }

    public int getCode() { return code; }

    public String getMessage() { return message; }
}
