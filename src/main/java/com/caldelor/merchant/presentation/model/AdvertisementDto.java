/*
 * Holds one advertisement entry for display: its identifiers, image sources, link, store and goods
 * names, topic and counters, plus the success, code and message fields inherited from BaseDto.
 * Every field has a plain getter and setter with no checks, so whatever a caller or deserializer
 * puts in comes back unchanged.
 */
package com.caldelor.merchant.presentation.model;

public class AdvertisementDto extends BaseDto
{

    /**
     * All fifteen text fields start as null and stay null until set; readingQuantity and
     * shareQuantity are counters kept as strings, so any arithmetic on them needs parsing first.
     */
    private String id, src, link, fashionId, adsId, adName, custId, merLogo, storeName, goodsName,
            activityTopicName, readingQuantity, shareQuantity, nature, thumbImg;
    /**
     * salePrice and type are primitives, so an unset value reads as 0 rather than null and cannot
     * be told apart from an explicit 0.
     */
    private int salePrice, type;

    public String getMerLogo()
    {
        return merLogo;
    }

    public void setMerLogo(String merLogo)
    {
        this.merLogo = merLogo;
    }

    public String getAdName()
    {
        return adName;
    }

    public void setAdName(String adName)
    {
        this.adName = adName;
    }

    /**
     * salePrice is an int, so a fractional price cannot be held here.
     */
    public int getSalePrice()
    {
        return salePrice;
    }

    public void setSalePrice(int salePrice)
    {
        this.salePrice = salePrice;
    }

    public String getActivityTopicName()
    {
        return activityTopicName;
    }

    public void setActivityTopicName(String activityTopicName)
    {
        this.activityTopicName = activityTopicName;
    }

    public String getStoreName()
    {
        return storeName;
    }

    public void setStoreName(String storeName)
    {
        this.storeName = storeName;
    }

    public String getReadingQuantity()
    {
        return readingQuantity;
    }

    public void setReadingQuantity(String readingQuantity)
    {
        this.readingQuantity = readingQuantity;
    }

    public String getShareQuantity()
    {
        return shareQuantity;
    }

    public void setShareQuantity(String shareQuantity)
    {
        this.shareQuantity = shareQuantity;
    }

    public String getNature()
    {
        return nature;
    }

    public void setNature(String nature)
    {
        this.nature = nature;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getSrc()
    {
        return src;
    }

    public void setSrc(String src)
    {
        this.src = src;
    }

    public String getLink()
    {
        return link;
    }

    public void setLink(String link)
    {
        this.link = link;
    }

    /**
     * type is a bare int with no range check; what each value means is decided by the code that
     * reads it.
     */
    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public String getFashionId()
    {
        return fashionId;
    }

    public void setFashionId(String fashionId)
    {
        this.fashionId = fashionId;
    }

    public String getGoodsName()
    {
        return goodsName;
    }

    public void setGoodsName(String goodsName)
    {
        this.goodsName = goodsName;
    }

    public String getAdsId()
    {
        return adsId;
    }

    public void setAdsId(String adsId)
    {
        this.adsId = adsId;
    }

    public String getCustId()
    {
        return custId;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    public String getThumbImg()
    {
        return thumbImg;
    }

    public void setThumbImg(String thumbImg)
    {
        this.thumbImg = thumbImg;
    }
}
