package de.syvalio.unit;

import de.syvalio.api.unit.SystemUnits;
import de.syvalio.unit.helper.GuiUnitValue;
import de.syvalio.unit.helper.GuiUnitValueAdapter;
import de.syvalio.unit.helper.Unit;
import de.syvalio.unit.helper.units.Energy;
import de.syvalio.unit.helper.units.Mass;

import java.util.ArrayList;
import java.util.Collection;

import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Supports the units {@link de.syvalio.unit.helper.units.Energy} for the numerator and {@link de.syvalio.unit.helper.units.Mass} for the denominator:
 * SI: J/kg
 * IP: Btu/lb
 */
@XmlJavaTypeAdapter(GuiUnitValueAdapter.class)
public class SpecificEnthalpy extends GuiUnitValue<SpecificEnthalpy> {

    /**
     * Joule per kilogram. Neither part names an IP unit here, unlike the length units elsewhere
     * that set feet or inches explicitly.
     */
    private static final Collection<Unit> NUM = new ArrayList<>();
    private static final Collection<Unit> DENOM = new ArrayList<>();

    static {
        NUM.add(new Unit.Builder<>(Energy.JOULE).build());
        DENOM.add(new Unit.Builder<>(Mass.KILOGRAM).build());
    }

    /**
     * Changing this breaks reading of instances serialized before the change.
     */
    private static final long serialVersionUID = -238721405809785779L;

    /**
     *
     * @param value The value as a string
     */
    public SpecificEnthalpy(@NotNull String value) {
        this(value, SystemUnits.SI);
    }

    /**
     *
     * @param value The value as a string
     * @param unit {@link SystemUnits#SI} or {@link SystemUnits#IP}
     */
    public SpecificEnthalpy(@NotNull String value, final SystemUnits unit) {
        // All instances share the static lists, which are filled once in the static block.
        super(value, NUM, DENOM, unit, "specEnthalpy");
    }

}
