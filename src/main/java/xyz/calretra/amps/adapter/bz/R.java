package xyz.calretra.amps.adapter.bz;

public final class R
{

    private R (){}
}
