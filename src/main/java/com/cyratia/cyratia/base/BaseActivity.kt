/*
 * Abstract AppCompatActivity subclass that adds no members of its own.
 */
package com.cyratia.cyratia.base

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity: AppCompatActivity()
