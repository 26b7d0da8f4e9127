/*
 * Holds one displayable entry as serializable mutable state: text attributes such as type, status,
 * url, code, icon and description, plus two counts, a price, a rating, two flags and a width and
 * height. Every accessor is a direct field read or write with no checks.
 */
package com.sellavia.top1.model;

import java.io.Serializable;

public final class Item implements Serializable {

    private String title;
    private String type;
    private String status;
    private String url;
    private String code;
    /**
     * count and total are plain ints that default to 0, so an unset value cannot be told apart
     * from a real zero, and no code here relates the two.
     */
    private int count;
    private String remark;
    private int total;
    /**
     * price and rating are boxed and read back as null until their setters run.
     */
    private Double price;
    /**
     * Boxed flags: getEnabled and getVisible return null until set, and unboxing that null in a
     * condition throws NullPointerException.
     */
    private Boolean enabled;
    private Boolean visible;
    private String icon;
    private String description;
    private Double rating;
    /**
     * width and height default to 0 and accept any int, including negatives, because the setters
     * do no range check.
     */
    private int width;
    private int height;

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public void setEnabled(Boolean enabled) { this.enabled = enabled; }

    public void setPrice(Double price) { this.price = price; }

    public void setTitle(String title) { this.title = title; }

    public int getTotal() { return total; }

    public void setTotal(int total) { this.total = total; }

    public void setVisible(Boolean visible) { this.visible = visible; }

    public void setRating(Double rating) { this.rating = rating; }

    public void setCode(String code) { this.code = code; }

    public String getCode() { return code; }

    public void setWidth(int width) { this.width = width; }

    public void setType(String type) { this.type = type; }

    public void setHeight(int height) { this.height = height; }

    public void setStatus(String status) { this.status = status; }

    public String getType() { return type; }

    public String getStatus() { return status; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public void setIcon(String icon) { this.icon = icon; }

    public String getIcon() { return icon; }

    public void setDescription(String description) { this.description = description; }

    public Boolean getEnabled() { return enabled; }

    public void setRemark(String remark) { this.remark = remark; }

    public Boolean getVisible() { return visible; }

    public Double getPrice() { return price; }

    public Double getRating() { return rating; }

    public String getDescription() { return description; }

    public String getRemark() { return remark; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }
}
