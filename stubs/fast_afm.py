#!/usr/bin/env python3
"""Stand-in for the fast_afm program, which can't be had here.

It takes the same command line and fits the additive factors model (AFM) on the input file
for real: a logistic regression of first-attempt correctness ("correct" = 1, anything else = 0)
on a per-student intercept, a per-skill intercept, and a per-skill slope times the student's
earlier opportunities at that skill, counted in file order. The fit uses Newton's method with a
small L2 penalty, so it also converges on tiny data.

The input file is tab-separated with a header row; the KC column is the one named by -kcModel,
several KCs in one cell are joined by "~~", and an empty cell means no skill. The program writes
into -workingDir:
  model_values.xml  AIC, BIC and log likelihood; with -includeCv Yes also the RMSE of held-out
                    predictions over -numFold folds blocked by student and/or by step (-tpCV)
  parameters.xml    one parameter per student and per skill: type, name, intercept, slope
On failure it prints a message on stderr and exits non-zero; on success it prints nothing.
"""
import argparse
import math
import os
import sys
import xml.etree.ElementTree as ET

PENALTY = 0.01
MAX_ITERATIONS = 100


def read_input(path, kc_column):
    """Returns the students and the skills, each a dict from name to position in order of first
    appearance, and one (student, step, correct, [(skill, opportunity)]) tuple per data row."""
    with open(path, encoding="utf-8") as f:
        lines = f.read().splitlines()
    header = lines[0].split("\t")
    student_col, first_col, hier_col, problem_col, step_col, kc_col = (
        header.index(name) for name in ("Anon Student Id", "First Attempt", "Problem Hierarchy",
                                         "Problem Name", "Step Name", kc_column))
    students, skills, rows, seen = {}, {}, [], {}
    for line in lines[1:]:
        cells = line.split("\t")
        student = cells[student_col]
        students.setdefault(student, len(students))
        opportunities = []
        for skill in filter(None, cells[kc_col].split("~~")):
            skills.setdefault(skill, len(skills))
            opportunities.append((skill, seen.get((student, skill), 0)))
            seen[(student, skill)] = seen.get((student, skill), 0) + 1
        step = ";".join((cells[hier_col], cells[problem_col], cells[step_col]))
        rows.append((student, step, 1 if cells[first_col] == "correct" else 0, opportunities))
    if not rows:
        raise ValueError("no data rows in " + path)
    return students, skills, rows


def features(row, students, skills):
    """The non-zero entries of the row's design vector as (parameter index, value): the
    student's intercept, then each skill's intercept and slope."""
    student, _, _, opportunities = row
    result = [(students[student], 1.0)]
    for skill, opportunity in opportunities:
        k = len(students) + 2 * skills[skill]
        result += [(k, 1.0), (k + 1, float(opportunity))]
    return result


def logit(w, x):
    return sum(w[i] * v for i, v in x)


def probability(z):
    return 1 / (1 + math.exp(-z)) if z >= 0 else math.exp(z) / (1 + math.exp(z))


def log_likelihood(w, data):
    total = 0.0
    for x, y in data:
        z = logit(w, x)
        total += y * z - max(z, 0) - math.log1p(math.exp(-abs(z)))  # log P(y), no overflow
    return total


def solve(a, b):
    """Solves a x = b for a symmetric positive definite a by Gaussian elimination."""
    n = len(b)
    m = [row[:] + [b[i]] for i, row in enumerate(a)]
    for c in range(n):
        for r in range(c + 1, n):
            f = m[r][c] / m[c][c]
            if f:
                for k in range(c, n + 1):
                    m[r][k] -= f * m[c][k]
    x = [0.0] * n
    for c in reversed(range(n)):
        x[c] = (m[c][n] - sum(m[c][k] * x[k] for k in range(c + 1, n))) / m[c][c]
    return x


def fit(data, n):
    """Maximizes the L2-penalized log likelihood over data, a list of (features, correct)."""
    w = [0.0] * n
    for _ in range(MAX_ITERATIONS):
        gradient = [-PENALTY * v for v in w]
        hessian = [[PENALTY if i == j else 0.0 for j in range(n)] for i in range(n)]
        for x, y in data:
            p = probability(logit(w, x))
            for i, vi in x:
                gradient[i] += (y - p) * vi
                for j, vj in x:
                    hessian[i][j] += p * (1 - p) * vi * vj
        step = solve(hessian, gradient)
        w = [a + b for a, b in zip(w, step)]
        if max(abs(s) for s in step) < 1e-9:
            return w
    raise ValueError("the fit did not converge")


def blocked_cv_rmse(data, groups, n, folds):
    """RMSE of predictions for each fold's rows from a fit on the other folds; rows are put in
    folds by their group (student or step), groups in turn."""
    fold = {g: i % folds for i, g in enumerate(dict.fromkeys(groups))}
    squared_error = 0.0
    for f in range(folds):
        w = fit([d for d, g in zip(data, groups) if fold[g] != f], n)
        squared_error += sum((y - probability(logit(w, x))) ** 2
                             for (x, y), g in zip(data, groups) if fold[g] == f)
    return math.sqrt(squared_error / len(data))


def add(parent, tag, text):
    ET.SubElement(parent, tag).text = text


def write_xml(root, path):
    ET.indent(root)
    ET.ElementTree(root).write(path, encoding="UTF-8", xml_declaration=True)


def main():
    parser = argparse.ArgumentParser(description="Fits the AFM (stand-in for fast_afm).")
    for option in ("-workingDir", "-includeCv", "-kcModel", "-tpCV"):
        parser.add_argument(option, required=True)
    parser.add_argument("-numFold", type=int, required=True)
    parser.add_argument("-fileIndex", type=int, required=True)
    parser.add_argument("inputFile")
    args = parser.parse_args()
    try:
        students, skills, rows = read_input(args.inputFile, args.kcModel)
        data = [(features(row, students, skills), row[2]) for row in rows]
        n = len(students) + 2 * len(skills)
        w = fit(data, n)
        ll = log_likelihood(w, data)

        model = ET.Element("model")
        add(model, "AIC", repr(2 * n - 2 * ll))
        add(model, "BIC", repr(n * math.log(len(data)) - 2 * ll))
        add(model, "log_likelihood", repr(ll))
        if args.includeCv == "Yes":
            if "student" in args.tpCV:
                add(model, "student_blocked_cv",
                    repr(blocked_cv_rmse(data, [r[0] for r in rows], n, args.numFold)))
            if "item" in args.tpCV:
                add(model, "item_blocked_cv",
                    repr(blocked_cv_rmse(data, [r[1] for r in rows], n, args.numFold)))
        values = ET.Element("model_values")
        values.append(model)

        parameters = ET.Element("parameters")
        for i, student in enumerate(students):
            parameter = ET.SubElement(parameters, "parameter")
            for tag, text in (("type", "student"), ("name", student),
                              ("intercept", repr(w[i])), ("slope", "0.0")):
                add(parameter, tag, text)
        for k, skill in enumerate(skills):
            parameter = ET.SubElement(parameters, "parameter")
            i = len(students) + 2 * k
            for tag, text in (("type", "skill"), ("name", skill),
                              ("intercept", repr(w[i])), ("slope", repr(w[i + 1]))):
                add(parameter, tag, text)

        os.makedirs(args.workingDir, exist_ok=True)
        write_xml(values, os.path.join(args.workingDir, "model_values.xml"))
        write_xml(parameters, os.path.join(args.workingDir, "parameters.xml"))
    except (OSError, ValueError, IndexError) as e:
        sys.exit("fast_afm: " + str(e))


if __name__ == "__main__":
    main()
