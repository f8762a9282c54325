package com.raltanix.app.data.local

import kotlin.jvm.internal.FunctionReferenceImpl
import app.security.KeystoreCipher

// Bound function reference that encrypts a string with the receiver's cipher.
class EncryptFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String, Any?> {

    /**
     * Fails with a cast exception unless the bound receiver is a KeystoreCipher; the argument goes
     * straight to encrypt.
     */
    override fun invoke(p0: String): Any? {
        return (receiver as KeystoreCipher).encrypt(p0)
    }
}
