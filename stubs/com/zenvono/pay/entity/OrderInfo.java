// Stand-in for the channel SDK's order that the plug-in hands to its pay.
package com.zenvono.pay.entity;

public class OrderInfo {
    private final String orderId;
    private final String amount;
    private final String productName;
    private final String productDesc;

    public OrderInfo(String orderId, String amount, String productName, String productDesc) {
        this.orderId = orderId;
        this.amount = amount;
        this.productName = productName;
        this.productDesc = productDesc;
    }

    public String getOrderId() { return orderId; }
    public String getAmount() { return amount; }
    public String getProductName() { return productName; }
    public String getProductDesc() { return productDesc; }
}
