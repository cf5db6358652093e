package com.dalnovel.point.ui.home.main.model;

/**
 * Local state of the home recommendation list kept by the presenter; it is dropped when the home data is reloaded.
 */
public class HomeRecommendLocalModel {
}
