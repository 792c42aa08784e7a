package com.evrenex.funway.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * Obtained by HomeFragment through ViewModelProvider; it holds nothing yet.
 */
public class HomeViewModel extends ViewModel {
}
