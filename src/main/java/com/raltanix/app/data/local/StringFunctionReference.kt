package com.raltanix.app.data.local

import kotlin.jvm.internal.FunctionReferenceImpl
import app.security.KeystoreCipher

// Bound function reference that decrypts a string with the receiver's cipher.
class StringFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {

    /**
     * Fails with a cast exception unless the bound receiver is a KeystoreCipher; the argument goes
     * straight to decrypt.
     */
    override fun invoke(p0: String): Any? {
        return (receiver as KeystoreCipher).decrypt(p0)
    }
}
