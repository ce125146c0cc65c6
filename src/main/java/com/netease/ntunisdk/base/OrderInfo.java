/*
 * Describes one purchase order. The product id is fixed at construction; order id, description,
 * extra text, status and error reason are set later, and toString renders them together with the
 * channel. A static set of registered product ids answers hasProduct and is shared by every
 * instance in the process.
 */
package com.netease.ntunisdk.base;

import java.util.HashSet;
import java.util.Set;

public class OrderInfo {
    // the registered product ids: hasProduct reads only the id, so name and price are not kept
    private static Set<String> products = new HashSet<String>();

    private String productId;
    private String orderId;
    private String orderDesc;
    private String orderEtc;
    private int orderStatus;
    private String orderErrReason;
    private String orderChannel;

    public OrderInfo(String productId) {
        this.productId = productId;
    }

    /**
     * A repeated pid is kept once. Name and price are not stored.
     */
    public static void regProduct(String pid, String name, double price) {
        products.add(pid);
    }

    public static boolean hasProduct(String pid) {
        return products.contains(pid);
    }

    public String getProductId() {
        return productId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderDesc(String orderDesc) {
        this.orderDesc = orderDesc;
    }

    public void setOrderEtc(String orderEtc) {
        this.orderEtc = orderEtc;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderErrReason(String orderErrReason) {
        this.orderErrReason = orderErrReason;
    }

    public String getOrderChannel() {
        return orderChannel;
    }

    public String getPayChannel() {
        // The channel is read from the current SdkMgr instance, not from this order, so it is the
        // same for every order; SdkMgr.init must have run, as getInst is null before that.
        return SdkMgr.getInst().getChannel();
    }

    @Override
    public String toString() {
        return "productId=" + productId + ", orderId=" + orderId + ", orderDesc=" + orderDesc
                + ", orderEtc=" + orderEtc + ", orderStatus=" + orderStatus
                + ", orderErrReason=" + orderErrReason + ", orderChannel=" + orderChannel;
    }
}
