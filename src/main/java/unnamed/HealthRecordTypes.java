/*
 * Builds three static lookup tables that map the keys w01.a returns for model record classes to
 * the matching android.health.connect record classes. The core table is always filled. The
 * extended and mindfulness tables hold entries only when their ValidationHelper check passes, and
 * otherwise share the EmptyMapHolder.EMPTY map.
 */
package unnamed;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;
import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.BasalMetabolicRateRecord;
import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.BloodPressureRecord;
import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.BodyTemperatureRecord;
import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.CervicalMucusRecord;
import android.health.connect.datatypes.CyclingPedalingCadenceRecord;
import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.ElevationGainedRecord;
import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.FloorsClimbedRecord;
import android.health.connect.datatypes.HeartRateRecord;
import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;
import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.HydrationRecord;
import android.health.connect.datatypes.IntermenstrualBleedingRecord;
import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.MindfulnessSessionRecord;
import android.health.connect.datatypes.NutritionRecord;
import android.health.connect.datatypes.OvulationTestRecord;
import android.health.connect.datatypes.OxygenSaturationRecord;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;
import android.health.connect.datatypes.PowerRecord;
import android.health.connect.datatypes.RespiratoryRateRecord;
import android.health.connect.datatypes.RestingHeartRateRecord;
import android.health.connect.datatypes.SexualActivityRecord;
import android.health.connect.datatypes.SkinTemperatureRecord;
import android.health.connect.datatypes.SleepSessionRecord;
import android.health.connect.datatypes.SpeedRecord;
import android.health.connect.datatypes.StepsCadenceRecord;
import android.health.connect.datatypes.StepsRecord;
import android.health.connect.datatypes.TotalCaloriesBurnedRecord;
import android.health.connect.datatypes.Vo2MaxRecord;
import android.health.connect.datatypes.WeightRecord;
import android.health.connect.datatypes.WheelchairPushesRecord;

import java.util.Collections;
import java.util.Map;

// Maps record model classes to their platform record classes.
public abstract class HealthRecordTypes {
   /**
    * Holds the planned exercise session and skin temperature pairs, or no entries when extended
    * types are unsupported.
    */
   public static final Map EXTENDED_RECORD_TYPES;
   /**
    * Holds at most one pair, for the mindfulness session record.
    */
   public static final Map MINDFULNESS_RECORD_TYPES;
   /**
    * Holds 38 pairs and does not depend on any support check.
    */
   public static final Map RECORD_TYPES;

   static {
      // The code references PlannedExerciseSessionRecord and SkinTemperatureRecord only when this
      // check passes; otherwise the map is empty and neither class is touched here.
      if (ValidationHelper.supportsExtendedTypes()) {
         // Each ClassPair joins a key built by w01.a from a model class with its platform class,
         // and UnitRegistry.toMap turns the array into the map.
         EXTENDED_RECORD_TYPES = UnitRegistry.toMap(new ClassPair[]{new ClassPair(w01.a(PlannedExerciseSessionRecord2.class), PlannedExerciseSessionRecord.class), new ClassPair(w01.a(SkinTemperatureRecord2.class), SkinTemperatureRecord.class)});
      } else {
         // The empty case uses the shared EmptyMapHolder.EMPTY instance, the same one the
         // mindfulness table falls back to.
         EXTENDED_RECORD_TYPES = EmptyMapHolder.EMPTY;
      }

      // Collections.singletonMap gives an immutable one-entry map, and the cast gives both
      // branches the Map type the field needs. Each final field here is assigned exactly once on
      // every path of the static block, as Java requires.
      MINDFULNESS_RECORD_TYPES = (Map) (ValidationHelper.supportsMindfulness() ? Collections.singletonMap(w01.a(MindfulnessSessionRecord2.class), MindfulnessSessionRecord.class) : EmptyMapHolder.EMPTY);

      // The weight pair takes its key from WeightEntry. Every other pair uses a model class that
      // ends in Record2 and matches its platform class name without that suffix.
      RECORD_TYPES = UnitRegistry.toMap(new ClassPair[]{new ClassPair(w01.a(ActiveCaloriesBurnedRecord2.class), ActiveCaloriesBurnedRecord.class), new ClassPair(w01.a(BasalBodyTemperatureRecord2.class), BasalBodyTemperatureRecord.class), new ClassPair(w01.a(BasalMetabolicRateRecord2.class), BasalMetabolicRateRecord.class), new ClassPair(w01.a(BloodGlucoseRecord2.class), BloodGlucoseRecord.class), new ClassPair(w01.a(BloodPressureRecord2.class), BloodPressureRecord.class), new ClassPair(w01.a(BodyFatRecord2.class), BodyFatRecord.class), new ClassPair(w01.a(BodyTemperatureRecord2.class), BodyTemperatureRecord.class), new ClassPair(w01.a(BodyWaterMassRecord2.class), BodyWaterMassRecord.class), new ClassPair(w01.a(BoneMassRecord2.class), BoneMassRecord.class), new ClassPair(w01.a(CervicalMucusRecord2.class), CervicalMucusRecord.class), new ClassPair(w01.a(CyclingPedalingCadenceRecord2.class), CyclingPedalingCadenceRecord.class), new ClassPair(w01.a(DistanceRecord2.class), DistanceRecord.class), new ClassPair(w01.a(ElevationGainedRecord2.class), ElevationGainedRecord.class), new ClassPair(w01.a(ExerciseSessionRecord2.class), ExerciseSessionRecord.class), new ClassPair(w01.a(FloorsClimbedRecord2.class), FloorsClimbedRecord.class), new ClassPair(w01.a(HeartRateRecord2.class), HeartRateRecord.class), new ClassPair(w01.a(HeartRateVariabilityRmssdRecord2.class), HeartRateVariabilityRmssdRecord.class), new ClassPair(w01.a(HeightRecord2.class), HeightRecord.class), new ClassPair(w01.a(HydrationRecord2.class), HydrationRecord.class), new ClassPair(w01.a(IntermenstrualBleedingRecord2.class), IntermenstrualBleedingRecord.class), new ClassPair(w01.a(LeanBodyMassRecord2.class), LeanBodyMassRecord.class), new ClassPair(w01.a(MenstruationFlowRecord2.class), MenstruationFlowRecord.class), new ClassPair(w01.a(MenstruationPeriodRecord2.class), MenstruationPeriodRecord.class), new ClassPair(w01.a(NutritionRecord2.class), NutritionRecord.class), new ClassPair(w01.a(OvulationTestRecord2.class), OvulationTestRecord.class), new ClassPair(w01.a(OxygenSaturationRecord2.class), OxygenSaturationRecord.class), new ClassPair(w01.a(PowerRecord2.class), PowerRecord.class), new ClassPair(w01.a(RespiratoryRateRecord2.class), RespiratoryRateRecord.class), new ClassPair(w01.a(RestingHeartRateRecord2.class), RestingHeartRateRecord.class), new ClassPair(w01.a(SexualActivityRecord2.class), SexualActivityRecord.class), new ClassPair(w01.a(SleepSessionRecord2.class), SleepSessionRecord.class), new ClassPair(w01.a(SpeedRecord2.class), SpeedRecord.class), new ClassPair(w01.a(StepsCadenceRecord2.class), StepsCadenceRecord.class), new ClassPair(w01.a(StepsRecord2.class), StepsRecord.class), new ClassPair(w01.a(TotalCaloriesBurnedRecord2.class), TotalCaloriesBurnedRecord.class), new ClassPair(w01.a(Vo2MaxRecord2.class), Vo2MaxRecord.class), new ClassPair(w01.a(WeightEntry.class), WeightRecord.class), new ClassPair(w01.a(WheelchairPushesRecord2.class), WheelchairPushesRecord.class)});
   }
}
