// Stand-in for the game SDK framework's pay request that the game fills in.
package cc.sylerel.framework.bean;

public class AkPayParam {
    private String orderID;
    private float price;
    private String productName;
    private String productDesc;

    public String getOrderID() { return orderID; }
    public void setOrderID(String orderID) { this.orderID = orderID; }
    public float getPrice() { return price; }
    public void setPrice(float price) { this.price = price; }
    public String getProductName() { return productName; }
    public void setProductName(String productName) { this.productName = productName; }
    public String getProductDesc() { return productDesc; }
    public void setProductDesc(String productDesc) { this.productDesc = productDesc; }
}
