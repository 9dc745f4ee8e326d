package pl.welratec.woodstock.config.data;

import io.b.g_2;

import java.util.List;

import pl.welratec.woodstock.model2.EntertainmentPresentation;

public interface ItemStore {

    g_2<List<EntertainmentPresentation>> getItems();

    g_2<Boolean> hasItem(String item);
}
