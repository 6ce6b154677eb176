package xyz.calretra.amps.adapter.gdt;

public final class R {

    private R() {
    }
}
