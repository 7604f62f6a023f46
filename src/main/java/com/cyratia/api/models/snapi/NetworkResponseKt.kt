package com.cyratia.api.models.snapi
