/*
 * Wallet summary from getMyWalletData: a single balance held as a double.
 */
package com.valtabex.qq.examhandbook.service.model;

public class MyWalletEntity {

    private double balance;

    public double getBalance() {
        return balance;
    }
}
