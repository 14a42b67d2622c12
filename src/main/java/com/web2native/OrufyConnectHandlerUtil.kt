package com.web2native

/** The connect handler that MainScreenController keeps a slot for; this build sets none. */
class OrufyConnectHandlerUtil
