/*
 * Checks two kinds of model: a list item written to and read back from a Parcel, and request
 * objects turned into JSON with Gson. The parcel test compares both fields after the round trip
 * and checks that equality and hash code depend on the title and the position, with a null title
 * equal only to another null title. The JSON tests fix the key names, the key order and the
 * default collection channel each request carries when none is passed.
 */
package com.bradarix.monnify.sdk

import android.os.Parcel
import com.bradarix.monnify.sdk.adapter.PickerListItem
import com.bradarix.monnify.sdk.rest.data.request.AuthorizeCardOtpRequest
import com.bradarix.monnify.sdk.rest.data.request.BankPaymentAuthorizeRequest
import com.bradarix.monnify.sdk.rest.data.request.Card
import com.bradarix.monnify.sdk.rest.data.request.CardPaymentRequest
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PluginModelsTest {
  @Test
  fun pickerListItemParcelsAndCompares() {
    val item = PickerListItem("Access Bank", 3)
    val parcel = Parcel.obtain()
    item.writeToParcel(parcel, 0)
    // Writing leaves the read position at the end of the data; rewinding to 0 lets
    // createFromParcel read what was written.
    parcel.setDataPosition(0)
    val copy = PickerListItem.CREATOR.createFromParcel(parcel)

    assertEquals("Access Bank", copy.title)
    assertEquals(3, copy.position)
    assertEquals(item, copy)
    assertEquals(item.hashCode(), copy.hashCode())
    // Items that differ only in position are unequal, so position is part of equality.
    assertNotEquals(item, PickerListItem("Access Bank", 4))
    assertNotEquals(item, PickerListItem(null, 3))
    assertEquals(PickerListItem(null, 3), PickerListItem(null, 3))
  }

  @Test
  fun requestModelsSerializeWithTheirJsonNamesAndDefaults() {
    val gson = Gson()
    assertEquals(
        """{"transactionReference":"ref","apiKey":"key","collectionChannel":"MOBILE_SDK","tokenId":"id","token":"tok"}""",
        gson.toJson(AuthorizeCardOtpRequest("ref", "key", "tok", "id")))
    assertEquals(
        """{"transactionReference":"ref","providerReference":"prov","apiKey":"key","collectionChannel":"MOBILE_SDK","token":"tok"}""",
        gson.toJson(BankPaymentAuthorizeRequest("ref", "prov", "key", token = "tok")))
    // Gson leaves out null fields by default, so an empty object means that every field of a
    // request built with no arguments is null.
    assertEquals("{}", gson.toJson(CardPaymentRequest()))
    assertEquals(
        """{"transactionReference":"ref","apiKey":"key","collectionChannel":"MOBILE_SDK",""" +
            """"card":{"number":"5060990580000217499","expiryMonth":3,"expiryYear":50,"cvv":"012","pin":"0123"}}""",
        gson.toJson(CardPaymentRequest("ref", "key", Card("5060990580000217499", 3, 50, "012", "0123"))))
  }
}
