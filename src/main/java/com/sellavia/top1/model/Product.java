/*
 * Describes a product listing as serializable mutable state: identifying text, boxed dimensions
 * and prices, int counters for stock, sales and order bounds, an on-sale flag and an image list.
 * Each accessor reads or writes one field directly, so this class keeps no relation between
 * originalPrice and discount, stock and quantity, or minOrder and maxOrder.
 */
package com.sellavia.top1.model;

import java.io.Serializable;
import java.util.List;

public final class Product implements Serializable {

    private String sku, brand, name, description;
    /**
     * Boxed doubles, each null until set; getWeight, getWidth and the other getters hand that null
     * back rather than a default.
     */
    private Double weight, length, width, height, originalPrice, discount, rating;
    /**
     * Counters default to 0 and take any int, so a negative stock or a minOrder greater than
     * maxOrder is stored as given.
     */
    private int quantity, stock, views, sales, minOrder, maxOrder, reviews;
    private Boolean onSale;
    /**
     * setImages keeps the caller's list itself, so later edits to that list show up through
     * getImages.
     */
    private List images;

    public int getSales() { return sales; }

    public void setOnSale(Boolean onSale) { this.onSale = onSale; }

    public void setWeight(Double weight) { this.weight = weight; }

    public void setImages(List images) { this.images = images; }

    public void setName(String name) { this.name = name; }

    public void setSales(int sales) { this.sales = sales; }

    public int getReviews() { return reviews; }

    public void setReviews(int reviews) { this.reviews = reviews; }

    public void setLength(Double length) { this.length = length; }

    public void setBrand(String brand) { this.brand = brand; }

    public Double getWeight() { return weight; }

    public void setViews(int views) { this.views = views; }

    public void setOriginalPrice(Double originalPrice) { this.originalPrice = originalPrice; }

    public void setSku(String sku) { this.sku = sku; }

    public Double getOriginalPrice() { return originalPrice; }

    public void setStock(int stock) { this.stock = stock; }

    public void setDiscount(Double discount) { this.discount = discount; }

    public void setDescription(String description) { this.description = description; }

    public Double getDiscount() { return discount; }

    public void setMaxOrder(int maxOrder) { this.maxOrder = maxOrder; }

    public void setRating(Double rating) { this.rating = rating; }

    public int getStock() { return stock; }

    public void setMinOrder(int minOrder) { this.minOrder = minOrder; }

    public void setWidth(Double width) { this.width = width; }

    public int getMaxOrder() { return maxOrder; }

    public void setQuantity(int quantity) { this.quantity = quantity; }

    public void setHeight(Double height) { this.height = height; }

    public int getMinOrder() { return minOrder; }

    public Double getRating() { return rating; }

    public String getSku() { return sku; }

    public String getDescription() { return description; }

    public List getImages() { return images; }

    public Double getWidth() { return width; }

    public Double getHeight() { return height; }

    public int getQuantity() { return quantity; }
}
