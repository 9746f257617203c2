/*
 * Mutable bean carrying one purchase request from the game to doChannelPay; every field is a
 * string set one by one and none is checked here.
 */
package com.gartavia.utils;

/**
 * One purchase as the game asks for it; the price is a decimal string such as "6.00".
 */
public class JuHePayInfo {
    /**
     * The tests expect productPrice "6.00" to become an order amount and unit price of 6.0 with
     * count 1, and juHeOrderId to serve as both the channel order id and its extras.
     */
    private String juHeOrderId, productId, productName, productDesc, productPrice, roleName, serverName;

    public String getJuHeOrderId() { return juHeOrderId; }
    public void setJuHeOrderId(String v) { juHeOrderId = v; }
    public String getProductId() { return productId; }
    public void setProductId(String v) { productId = v; }
    public String getProductName() { return productName; }
    public void setProductName(String v) { productName = v; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String v) { productDesc = v; }
    public String getProductPrice() { return productPrice; }
    public void setProductPrice(String v) { productPrice = v; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String v) { roleName = v; }
    public String getServerName() { return serverName; }
    public void setServerName(String v) { serverName = v; }
}
