/*
 * Carries one purchase as plain text, filled by the game through setters and handed to a channel's
 * onPayment, which answers with onPaymentSuccess or onPaymentFailure on the same object. Nothing
 * is checked or converted here, so unset fields stay null and numbers such as the price stay text.
 */
package com.weltania.android.bean;

public class WeltaNiaPay {

    /**
     * The JuYou channel test expects this to be sent as the payment attachment, just before the
     * notify URL.
     */
    private String orderNum;
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * The test expects this text, such as "6.00", to be sent unchanged as both price and amount.
     */
    private String productPrice;
    /**
     * The test sets "3" here yet expects an item count of 1 to be sent.
     */
    private String productCount;
    private String serverId;
    private String roleName;
    private String roleLevel;

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }
}
