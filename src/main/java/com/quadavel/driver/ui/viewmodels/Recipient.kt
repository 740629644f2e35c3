/*
 * Payee record that links a bank account holder's name, bank, phone and ID number to a car and a
 * user.
 */
package com.quadavel.driver.ui.viewmodels

data class Recipient(
    val id: Int,
    val carId: Int,
    val userId: Int,
    val recipientName: String,
    val recipientBankName: String,
    val recipientBankNum: String,
    val recipientBankPhone: String,
    val recipientIdcard: String,
    val recipientTag: Int,
    val recipientTagName: String,
    val isSelf: Boolean,
    val userName: String
)
