/*
 * Holds an image URL and a link URL. The link has a setter but no getter, so within this class
 * only toString reads it.
 */
package com.sellavia.top1.model;

public final class ImageAndUrl {
	private String imageUrl;
	private String url;
	public final String getImageUrl() {
		return imageUrl;
	}
	public final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public final void setUrl(String url) {
		this.url = url;
	}

	@Override
	public final String toString() {
		return "ImageAndUrl [imageurl=" + imageUrl + ", url=" + url + "]";
	}

}
