/*
 * Package-private subclass of IndexedCounterBase with no members of its own.
 */
package com.dalnovel.point;

class DisposableStub
        extends IndexedCounterBase {

}
