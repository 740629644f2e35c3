/*
 * Holds one goods line: id, name, unit name and three BigDecimal price and amount fields, plus a
 * separate new price and amount pair. All accessors pass values straight through, and every field
 * starts as null.
 */
package com.quadavel.driver.bean;

import java.math.BigDecimal;

public class WayBillGoodsBean {
    /**
     * The accessor pair is spelled getID and setID, though the backing field is lower-case id.
     */
    public Integer getID() {
        return id;
    }

    public void setID(Integer id) {
        this.id = id;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(BigDecimal goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public BigDecimal getRealGoodsPrice() {
        return realGoodsPrice;
    }

    public void setRealGoodsPrice(BigDecimal realGoodsPrice) {
        this.realGoodsPrice = realGoodsPrice;
    }

    public BigDecimal getGoodsAmount() {
        return goodsAmount;
    }

    public void setGoodsAmount(BigDecimal goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    private Integer id;
    private String  goodsName;
    private BigDecimal goodsPrice;
    private BigDecimal realGoodsPrice;
    private BigDecimal goodsAmount;
    private String unitName;

    /**
     * The new price and amount are stored apart from goodsPrice and goodsAmount; nothing here
     * derives one pair from the other.
     */
    public BigDecimal getNewGoodsPrice() {
        return newGoodsPrice;
    }

    public void setNewGoodsPrice(BigDecimal newGoodsPrice) {
        this.newGoodsPrice = newGoodsPrice;
    }

    public BigDecimal getNewGoodsAmount() {
        return newGoodsAmount;
    }

    public void setNewGoodsAmount(BigDecimal newGoodsAmount) {
        this.newGoodsAmount = newGoodsAmount;
    }

    //货物金额 金额上报
    private BigDecimal newGoodsPrice;
    private BigDecimal newGoodsAmount;

}
