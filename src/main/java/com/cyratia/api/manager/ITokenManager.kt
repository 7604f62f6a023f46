/*
 * Holds the client credentials, session cookie and token that both managers read and write.
 */
package com.cyratia.api.manager

interface ITokenManager {

  var apiKey: String
  var apiSecret: String
  var cookie: String?
  var token: String?
  fun deauthorize()
}
