package com.dalnovel.point;

/**
 * Turns an upstream Observable into an ObservableSource, possibly of another element type.
 */
public interface ObservableTransformer<Upstream, Downstream> {

    ObservableSource<Downstream> apply(Observable<Upstream> upstream);

}
