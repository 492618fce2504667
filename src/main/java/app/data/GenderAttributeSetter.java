/*
 * Runs as a coroutine body that stores a gender attribute. invoke creates a copy tied to the given
 * continuation and runs invokeSuspend on it. invokeSuspend writes the gender's string value under
 * the "gender" key of the storage's DAO while holding the DAO's lock.
 */
package app.data;

import unnamed.AttributesStorage;
import unnamed.Continuation4;
import unnamed.CoroutineScope;
import unnamed.Function2;
import unnamed.Gender;
import unnamed.ResultKt2;
import unnamed.SuspendLambda;
import kotlin.Unit;

public final class GenderAttributeSetter extends SuspendLambda implements Function2 {
    public final AttributesStorage attributes;
    public final Gender gender;

    public GenderAttributeSetter(AttributesStorage attributes, Gender gender, Continuation4 continuation) {
        super(2, continuation);
        this.attributes = attributes;
        this.gender = gender;
    }

    @Override
    public final Continuation4 create(Object obj, Continuation4 continuation) {
        // Copies the captured storage and gender into the new instance; the scope argument is not
        // used.
        return new GenderAttributeSetter(this.attributes, this.gender, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ((GenderAttributeSetter) create((CoroutineScope) coroutineScope, (Continuation4) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt2.throwOnFailure(obj);
        AttributesDao attributesDao = this.attributes.dao;
        // Stays null when gender is null, so a null gender is still written, as a null value under
        // "gender".
        String str = null;
        Gender gender = this.gender;
        // Locking the DAO instance orders this write against any other code that synchronizes on
        // the same DAO object.
        synchronized (attributesDao) {
            if (gender != null) {
                str = gender.getValue();
            }
            attributesDao.put("gender", str);
        }
        return Unit.INSTANCE;
    }
}
