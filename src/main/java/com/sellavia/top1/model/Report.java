/*
 * Gathers the figures and labels of one report as plain mutable state, without Serializable: price
 * and money amounts, ratios and scores as boxed doubles, descriptive and filter texts as strings,
 * and a page number and a row count as ints. Every accessor moves one field in or out with no
 * computation, so values that look derived, such as avgPrice, margin or percent, are never
 * calculated here and hold only what a caller stores.
 */
package com.sellavia.top1.model;

public final class Report {

    /**
     * Boxed price and volume figures; each reads back as null until set, and no code here checks
     * that lowPrice stays at or below highPrice or that avgPrice lies between them.
     */
    private Double volume, turnover, marketCap, openPrice, closePrice, highPrice, lowPrice, avgPrice;
    /**
     * Money amounts are stored independently: profit, loss, margin, tax, fee and surcharge are
     * never summed or netted by this class.
     */
    private Double profit, loss, margin, tax, fee, surcharge;
    /**
     * average, ratio and percent are separate fields, so storing a value in one leaves the others
     * null; nothing converts a ratio of 0.25 into a percent of 25.
     */
    private Double average, extra, ratio, score, percent, weightValue;
    private String category, brandName, modelName, colorName, sizeName;
    /**
     * startDate and endDate are plain Strings and are never parsed, so an end earlier than the
     * start, or any text at all, is accepted.
     */
    private String buyer, seller, startDate, endDate, region, keyword;
    private String title, subtitle, author, source, summary, comment, remarkText;
    private String version, label, header, footer, status, priority, tagline, group;
    private String language, timezone, currency, format, owner;
    /**
     * pageNumber and rowCount start at 0 and accept any int, including negatives.
     */
    private int pageNumber, rowCount;

    /**
     * Returns the boxed turnover, which is null until setTurnover runs.
     */
    public Double getTurnover() { return turnover; }

    public void setSeller(String seller) { this.seller = seller; }

    public Double getMarketCap() { return marketCap; }

    public void setBuyer(String buyer) { this.buyer = buyer; }

    public Double getMargin() { return margin; }

    public void setSummary(String summary) { this.summary = summary; }

    public Double getTax() { return tax; }

    public void setRemarkText(String remarkText) { this.remarkText = remarkText; }

    public Double getSurcharge() { return surcharge; }

    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }

    public String getSummary() { return summary; }

    public Double getFee() { return fee; }

    public Double getHighPrice() { return highPrice; }

    public Double getLowPrice() { return lowPrice; }

    public Double getAvgPrice() { return avgPrice; }

    public String getRemarkText() { return remarkText; }

    public String getSubtitle() { return subtitle; }

    public String getKeyword() { return keyword; }

    public void setRowCount(int rowCount) { this.rowCount = rowCount; }

    public void setWeightValue(Double weightValue) { this.weightValue = weightValue; }

    public void setAuthor(String author) { this.author = author; }

    public int getRowCount() { return rowCount; }

    public void setPageNumber(int pageNumber) { this.pageNumber = pageNumber; }

    public void setRatio(Double ratio) { this.ratio = ratio; }

    public void setSource(String source) { this.source = source; }

    public String getFormat() { return format; }

    public void setScore(Double score) { this.score = score; }

    public void setKeyword(String keyword) { this.keyword = keyword; }

    public String getTimezone() { return timezone; }

    public void setPercent(Double percent) { this.percent = percent; }

    public void setFormat(String format) { this.format = format; }

    public String getCurrency() { return currency; }

    public void setAverage(Double average) { this.average = average; }

    public void setLanguage(String language) { this.language = language; }

    public String getVersion() { return version; }

    public void setExtra(Double extra) { this.extra = extra; }

    public void setTimezone(String timezone) { this.timezone = timezone; }

    public String getLabel() { return label; }

    public void setOpenPrice(Double openPrice) { this.openPrice = openPrice; }

    public void setCurrency(String currency) { this.currency = currency; }

    public String getComment() { return comment; }

    public void setClosePrice(Double closePrice) { this.closePrice = closePrice; }

    public void setVersion(String version) { this.version = version; }

    public String getFooter() { return footer; }

    public void setVolume(Double volume) { this.volume = volume; }

    public void setLabel(String label) { this.label = label; }

    public String getHeader() { return header; }

    public void setTurnover(Double turnover) { this.turnover = turnover; }

    public void setComment(String comment) { this.comment = comment; }

    public String getPriority() { return priority; }

    public void setMarketCap(Double marketCap) { this.marketCap = marketCap; }

    public void setFooter(String footer) { this.footer = footer; }

    public String getOwner() { return owner; }

    public void setProfit(Double profit) { this.profit = profit; }

    public void setHeader(String header) { this.header = header; }

    public String getGroup() { return group; }

    public void setLoss(Double loss) { this.loss = loss; }

    public void setStatus(String status) { this.status = status; }

    public String getTagline() { return tagline; }

    public void setMargin(Double margin) { this.margin = margin; }

    public void setPriority(String priority) { this.priority = priority; }

    public Double getWeightValue() { return weightValue; }

    public void setTax(Double tax) { this.tax = tax; }

    public void setOwner(String owner) { this.owner = owner; }

    public Double getScore() { return score; }

    public void setSurcharge(Double surcharge) { this.surcharge = surcharge; }

    public void setGroup(String group) { this.group = group; }

    public Double getPercent() { return percent; }

    public void setFee(Double fee) { this.fee = fee; }

    public void setTagline(String tagline) { this.tagline = tagline; }

    public Double getAverage() { return average; }

    /**
     * Writes highPrice alone; a value below an already stored lowPrice is accepted, because
     * neither setter reads the other field.
     */
    public void setHighPrice(Double highPrice) { this.highPrice = highPrice; }

    public void setStartDate(String startDate) { this.startDate = startDate; }

    public Double getExtra() { return extra; }

    public void setLowPrice(Double lowPrice) { this.lowPrice = lowPrice; }

    public void setEndDate(String endDate) { this.endDate = endDate; }

    public Double getOpenPrice() { return openPrice; }

    /**
     * avgPrice is whatever the caller passes; it is not recomputed from the open, close, high or
     * low fields.
     */
    public void setAvgPrice(Double avgPrice) { this.avgPrice = avgPrice; }

    public void setRegion(String region) { this.region = region; }

    public String getStartDate() { return startDate; }

    public void setCategory(String category) { this.category = category; }

    public String getCategory() { return category; }

    public void setBrandName(String brandName) { this.brandName = brandName; }

    public String getModelName() { return modelName; }

    public void setTitle(String title) { this.title = title; }

    public String getSeller() { return seller; }

    public void setModelName(String modelName) { this.modelName = modelName; }

    public String getBuyer() { return buyer; }

    public void setColorName(String colorName) { this.colorName = colorName; }

    /**
     * Returns the stored page number, or 0 if setPageNumber was never called; no offset such as
     * pageNumber times rowCount is computed here.
     */
    public int getPageNumber() { return pageNumber; }

    public void setSizeName(String sizeName) { this.sizeName = sizeName; }
}
